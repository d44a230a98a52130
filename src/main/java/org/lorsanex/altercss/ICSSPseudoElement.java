package org.lorsanex.altercss;

/**
 * A pseudo element. For example. "element:selection"
 */
public interface ICSSPseudoElement {}
