// Stands in for Guava's predicate (shrunk name; its apply is apply_2 here).
package com.google.common.base;

public interface g {
    boolean apply_2(Object input);
}
