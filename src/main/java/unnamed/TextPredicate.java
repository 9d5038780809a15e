/*
 * Maps a string to a Boolean for use as a mapping function: some variants report whether the text
 * is null or empty, others whether it is longer than four characters.
 */
package unnamed;

import androidx.arch.core.util.Function;

/**
 * String checks chosen by variant; each constant is named for the DialogViewModel flag it feeds.
 */
public final class TextPredicate<I, O> implements Function<String, Boolean> {
	public static final TextPredicate TITLE_EMPTY = new TextPredicate<>(0);
	public static final TextPredicate CONFIRM_TEXT_LONG = new TextPredicate<>(1);
	public static final TextPredicate CONFIRM_TEXT_EMPTY = new TextPredicate<>(2);
	public static final TextPredicate CANCEL_TEXT_LONG = new TextPredicate<>(3);
	public static final TextPredicate CANCEL_TEXT_EMPTY = new TextPredicate<>(4);
	public final int variant;

	@Override
	public final Boolean apply(String text) {
		boolean result;
		switch (variant) {
			case 0:
				// Variants 0, 2 and 4 give true for null or "" and false otherwise; variant 4
				// reaches the same answer through result.
				if (!(text == null || text.length() == 0)) {
					return Boolean.valueOf(false);
				}

				result = true;
				break;
			case 1:
				// Variants 1 and 3 call length() with no null check, so null text throws; "Okay"
				// gives false and "Cancel" gives true because 6 > 4.
				if (text.length() <= 4) {
					return Boolean.valueOf(false);
				}

				result = true;
				break;
			case 2:
				if (!(text == null || text.length() == 0)) {
					return Boolean.valueOf(false);
				}

				result = true;
				break;
			case 3:
				if (text.length() <= 4) {
					return Boolean.valueOf(false);
				}

				result = true;
				break;
			case 4:
				if (text != null && text.length() != 0) {
					result = false;
				} else {
					result = true;
				}
				break;
			default:
				throw null;
		}

		return Boolean.valueOf(result);
	}

	public TextPredicate(int variant) {
		this.variant = variant;
	}
}
