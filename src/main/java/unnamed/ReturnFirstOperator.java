package unnamed;

import app.coroutines.context.ThreadState;

import kotlin.coroutines.CoroutineContext;

/**
 * Both variants return the accumulator unchanged and ignore the element.
 */
public final class ReturnFirstOperator extends i0.o.b.e implements i0.o.a.c<ThreadState, CoroutineContext.Element, ThreadState> {
	public static final ReturnFirstOperator FIRST = new ReturnFirstOperator(0);
	public static final ReturnFirstOperator SECOND = new ReturnFirstOperator(1);
	public final int variant;

	@Override
	public final Object c(Object acc, Object element) {
		ThreadState state;
		switch (variant) {
			case 0:
				state = (ThreadState) acc;
				break;
			case 1:
				state = (ThreadState) acc;
				break;
			default:
				// Any variant other than 0 or 1 throws NullPointerException.
				throw null;
		}

		return state;
	}

	public ReturnFirstOperator(int variant) {
		super(2);
		this.variant = variant;
	}
}
