/*
 * Declares an empty public class with no fields or methods.
 */
package com.lordebex.customview.html;

public class MyTagHandler {
}
