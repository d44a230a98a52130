// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.function;

public interface Function<A, R> {
	public R apply(A argument);
}
