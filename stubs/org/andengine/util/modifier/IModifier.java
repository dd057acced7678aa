// Stand-in for AndEngine (not the real library): only a type name here.
package org.andengine.util.modifier;

public interface IModifier<T> {
}
