/*
 * Fold step over coroutine context elements that returns the accumulated ThreadState unchanged and
 * ignores the element, for both variants.
 */
package unnamed;

import app.coroutines.context.ThreadState;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReturnFirstOperator extends Lambda<ThreadState> implements Function2<ThreadState, CoroutineContext.Element, ThreadState> {
	public static final ReturnFirstOperator FIRST = new ReturnFirstOperator(0);
	public static final ReturnFirstOperator SECOND = new ReturnFirstOperator(1);
	public final int variant;

	@Override
	public final ThreadState invoke(ThreadState acc, CoroutineContext.Element element) {
		ThreadState state;
		switch (variant) {
			case 0:
				state = acc;
				break;
			case 1:
				state = acc;
				break;
			default:
				throw null;
		}

		return state;
	}

	public ReturnFirstOperator(int variant) {
		// Arity 2 matches Function2: the accumulator first, then the element.
		super(2);
		this.variant = variant;
	}
}
