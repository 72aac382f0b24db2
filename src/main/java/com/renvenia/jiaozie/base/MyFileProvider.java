/*
 * Inherits all FileProvider behaviour unchanged; it declares no members of its own.
 */
package com.renvenia.jiaozie.base;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
