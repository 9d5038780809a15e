package unnamed;

import androidx.arch.core.util.Function;

/**
 * String checks chosen by variant, for the confirm dialog's texts.
 */
public final class TextChecks implements Function<String, Boolean> {
	public static final TextChecks TITLE_EMPTY = new TextChecks(0);
	public static final TextChecks CONFIRM_LONG = new TextChecks(1);
	public static final TextChecks CONFIRM_EMPTY = new TextChecks(2);
	public static final TextChecks CANCEL_LONG = new TextChecks(3);
	public static final TextChecks CANCEL_EMPTY = new TextChecks(4);
	public final int variant;

	@Override
	public final Boolean apply(String o) {
		String text = (String) o;
		boolean result;
		switch (variant) {
			case 0:
				// Variants 0, 2 and 4 are true only for null or empty text.
				if (!(text == null || text.length() == 0)) {
					return Boolean.valueOf(false);
				}

				result = true;
				break;
			case 1:
				// Variants 1 and 3 are true only above four characters, so "abcde" is true and
				// "abcd" is false; null text throws.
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

	public TextChecks(int variant) {
		this.variant = variant;
	}
}
