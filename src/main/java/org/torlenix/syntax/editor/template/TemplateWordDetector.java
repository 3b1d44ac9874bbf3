/*
 * Word detector that accepts Java identifier characters but rejects '$', both as the first
 * character and inside a word. For "foo$bar", only "foo" is read as a word, and the '$' ends it.
 */
package org.torlenix.syntax.editor.template;

import org.eclipse.jface.text.rules.IWordDetector;

public class TemplateWordDetector implements IWordDetector {

    public boolean isWordStart(char character) {
        if (character == '$')
            return false;
        if (Character.isJavaIdentifierStart(character))
            return true;
        return false;
    }

    public boolean isWordPart(char character) {
        if (character != '$' && Character.isJavaIdentifierPart(character))
            return true;
        return false;
    }

}
