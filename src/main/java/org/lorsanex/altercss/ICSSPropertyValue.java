/*
 * A parsed property value, which hands itself to the visitor method for its kind.
 */
package org.lorsanex.altercss;

public interface ICSSPropertyValue {
	public <T> T visit(ICSSPropertyValueVisitor<T> visitor);
}
