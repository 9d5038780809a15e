/*
 * Backs a confirm/cancel dialog. Plain text values are mutable live data, and boolean live data
 * mapped from them let a bound layout show or hide views. Click events are exposed read-only,
 * wrapped in OneShotValue. The confirm and cancel actions are plain callbacks set from outside.
 */
package app.dl.canvas;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.TextPredicate;

public final class DialogViewModel extends ViewModel {
   public Function0<Unit> onCancel;
   public Function0<Unit> onConfirm;
   public final MutableLiveData<String> title = new MutableLiveData<>();
   public final MutableLiveData<String> message = new MutableLiveData<>();
   public final MutableLiveData<String> confirmText = new MutableLiveData<>();
   public final MutableLiveData<String> cancelText = new MutableLiveData<>();
   /**
    * Writable here but handed out as plain LiveData through getClickConfirmBtn, so observers
    * cannot post to it.
    */
   public final MutableLiveData<OneShotValue<Boolean>> confirmEvents = new MutableLiveData<>();
   public final MutableLiveData<OneShotValue<Boolean>> cancelEvents = new MutableLiveData<>();
   public final LiveData<Boolean> titleEmpty;
   public final LiveData<Boolean> showDefaultMessage;
   public final LiveData<Boolean> confirmTextEmpty;
   public final LiveData<Boolean> cancelTextEmpty;
   public final LiveData<Boolean> confirmTextLong;
   public final LiveData<Boolean> cancelTextLong;

   public DialogViewModel() {
      // Each mapped value is recomputed whenever its source is set. The TextPredicate functions
      // decide what the boolean means.
      LiveData titleIsEmpty = Transformations.map(this.title, TextPredicate.TITLE_EMPTY);
      this.titleEmpty = titleIsEmpty;
      // This value is mapped from titleEmpty, not from message, so it is only recomputed when the
      // title changes. Setting only the message leaves the last result in place.
      LiveData showDefaultMessageData = Transformations.map(this.titleEmpty, new Function<Boolean, Boolean>() {
         // true only when both the title and the message have text
         @Override
         public Boolean apply(Boolean value) {
            boolean isTitleEmpty = value;
            // Example: a title of "A" with a message of "" gives false, and the same title with a
            // message of "Hi" gives true. An empty title gives false whatever the message holds.
            boolean result = true;
            if (!isTitleEmpty) {
               CharSequence messageText = DialogViewModel.this.message.getValue();
               if (messageText == null || messageText.length() == 0) {
                  result = false;
               }
            } else {
               result = false;
            }

            return result;
         }
      });
      this.showDefaultMessage = showDefaultMessageData;
      LiveData confirmTextEmptyData = Transformations.map(this.confirmText, TextPredicate.CONFIRM_TEXT_EMPTY);
      this.confirmTextEmpty = confirmTextEmptyData;
      LiveData cancelTextEmptyData = Transformations.map(this.cancelText, TextPredicate.CANCEL_TEXT_EMPTY);
      this.cancelTextEmpty = cancelTextEmptyData;
      // confirmText feeds two mappings, so a single set updates both confirmTextEmpty and
      // confirmTextLong.
      LiveData confirmTextLongData = Transformations.map(this.confirmText, TextPredicate.CONFIRM_TEXT_LONG);
      this.confirmTextLong = confirmTextLongData;
      LiveData cancelTextLongData = Transformations.map(this.cancelText, TextPredicate.CANCEL_TEXT_LONG);
      this.cancelTextLong = cancelTextLongData;
   }

   public MutableLiveData<String> getTitle() {
      return this.title;
   }

   public MutableLiveData<String> getMessage() {
      return this.message;
   }

   public MutableLiveData<String> getConfirmText() {
      return this.confirmText;
   }

   public MutableLiveData<String> getCancelText() {
      return this.cancelText;
   }

   /**
    * Null until setConfirmAction is called.
    */
   public Function0<Unit> getConfirmAction() {
      return this.onConfirm;
   }

   public void setConfirmAction(Function0<Unit> action) {
      this.onConfirm = action;
   }

   public Function0<Unit> getCancelAction() {
      return this.onCancel;
   }

   public void setCancelAction(Function0<Unit> action) {
      this.onCancel = action;
   }

   public LiveData<OneShotValue<Boolean>> getClickConfirmBtn() {
      return this.confirmEvents;
   }

   public LiveData<OneShotValue<Boolean>> getClickCancelBtn() {
      return this.cancelEvents;
   }
}
