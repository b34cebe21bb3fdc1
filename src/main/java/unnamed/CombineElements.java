package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Adds an element to a context; used when folding one context into another. */
public final class CombineElements implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> INSTANCE = new CombineElements();

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        return acc.plus(element);
    }
}
