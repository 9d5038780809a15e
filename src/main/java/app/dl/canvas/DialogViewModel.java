package app.dl.canvas;

import androidx.lifecycle.LiveData;

import unnamed.TextChecks;

/**
 * Exposes the dialog texts, confirm and cancel events and flags derived from the texts.
 * confirmText and cancelText each feed two of the flags.
 */
public final class DialogViewModel extends f0.q.y {
   public i0.o.a.a<i0.j> onCancel;
   public i0.o.a.a<i0.j> onConfirm;
   public final f0.q.q<String> title = new f0.q.q<>();
   public final f0.q.q<String> message = new f0.q.q<>();
   public final f0.q.q<String> confirmText = new f0.q.q<>();
   public final f0.q.q<String> cancelText = new f0.q.q<>();
   public final f0.q.q<Event<Boolean>> confirmEvents = new f0.q.q<>();
   public final f0.q.q<Event<Boolean>> cancelEvents = new f0.q.q<>();
   public final LiveData<Boolean> titleEmpty;
   public final LiveData<Boolean> showDefaultMessage;
   public final LiveData<Boolean> confirmTextEmpty;
   public final LiveData<Boolean> cancelTextEmpty;
   public final LiveData<Boolean> confirmTextLong;
   public final LiveData<Boolean> cancelTextLong;

   public DialogViewModel() {
      LiveData titleIsEmpty = f0.j.b.i.E(this.title, TextChecks.TITLE_EMPTY);
      this.titleEmpty = titleIsEmpty;
      // The check receives only the titleEmpty value. The message is read from its field when the
      // check runs.
      LiveData showDefaultMessageData = f0.j.b.i.E(this.titleEmpty, new f0.c.a.c.a() {
         // true only when both the title and the message have text
         @Override
         public Object a(Object value) {
            // Unboxing means a null titleEmpty value would throw NullPointerException here.
            boolean isTitleEmpty = (Boolean) value;
            boolean result = true;
            if (!isTitleEmpty) {
               CharSequence messageText = DialogViewModel.this.message.d();
               // A null message counts as empty, so the result is false.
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
      LiveData confirmTextEmptyData = f0.j.b.i.E(this.confirmText, TextChecks.CONFIRM_EMPTY);
      this.confirmTextEmpty = confirmTextEmptyData;
      LiveData cancelTextEmptyData = f0.j.b.i.E(this.cancelText, TextChecks.CANCEL_EMPTY);
      this.cancelTextEmpty = cancelTextEmptyData;
      LiveData confirmTextLongData = f0.j.b.i.E(this.confirmText, TextChecks.CONFIRM_LONG);
      this.confirmTextLong = confirmTextLongData;
      LiveData cancelTextLongData = f0.j.b.i.E(this.cancelText, TextChecks.CANCEL_LONG);
      this.cancelTextLong = cancelTextLongData;
   }
}
