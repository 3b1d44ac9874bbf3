/*
 * Configures coloring and auto-editing for template documents split by the template partitioning.
 * getPresentationReconciler maps six content types to scanners. TemplateScanner handles text
 * outside special regions, TemplateBodyScanner handles template bodies, and four Java scanners
 * handle code, doc and comment regions. Each scanner sits in a DefaultDamagerRepairer that acts as
 * both damager and repairer for its type. All scanners and auto-edit strategies receive the
 * preference store given to the constructor.
 */
package org.torlenix.syntax.editor.template;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.torlenix.syntax.autoedit.JavaCommentAutoEditStrategy;
import org.torlenix.syntax.autoedit.JavaDocAutoEditStrategy;
import org.torlenix.syntax.scanner.JavaCodeScanner;
import org.torlenix.syntax.scanner.JavaDocScanner;
import org.torlenix.syntax.scanner.JavaMultiLineCommentScanner;
import org.torlenix.syntax.scanner.JavaSingleLineCommentScanner;

public class TemplateSourceViewerConfiguration extends SourceViewerConfiguration {
    /**
     * Store received from TemplateEditor and passed to every scanner and strategy created here.
     */
    protected IPreferenceStore fPreferenceStore;
    public TemplateSourceViewerConfiguration(IPreferenceStore pStore) {
        fPreferenceStore = pStore;
    }
    
  /**
   * Returns the reconciler for the specified <code>sourceViewer</code>.
   */
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
        PresentationReconciler reconciler= new PresentationReconciler();
        // This name must equal the one TemplateDocumentProvider registers, or the reconciler would
        // not read the template partitions.
        reconciler.setDocumentPartitioning("org.torlenix.syntax.template.partitioning");

        ITokenScanner scanner = new TemplateScanner(fPreferenceStore);
        // One instance is both damager and repairer, so edits in a region are rescanned with the
        // scanner that colors that content type.
        DefaultDamagerRepairer dr = new DefaultDamagerRepairer(scanner);
        reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
        reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

        // Template bodies get their own scanner, separate from the one for text outside any
        // special region.
        scanner = new TemplateBodyScanner(fPreferenceStore);
        dr = new DefaultDamagerRepairer(scanner);
        reconciler.setDamager(dr, "org.torlenix.syntax.contentType.template.body");
        reconciler.setRepairer(dr, "org.torlenix.syntax.contentType.template.body");

        // The remaining four registrations match the parser editor, so embedded Java parts look
        // the same in both editors.
        scanner = new JavaCodeScanner(fPreferenceStore);
        dr = new DefaultDamagerRepairer(scanner);
        reconciler.setDamager(dr, "org.torlenix.syntax.contentType.java.code");
        reconciler.setRepairer(dr, "org.torlenix.syntax.contentType.java.code");

        scanner = new JavaDocScanner(fPreferenceStore);
        dr = new DefaultDamagerRepairer(scanner);
        reconciler.setDamager(dr, "org.torlenix.syntax.contentType.java.doc");
        reconciler.setRepairer(dr, "org.torlenix.syntax.contentType.java.doc");

        scanner = new JavaMultiLineCommentScanner(fPreferenceStore);
        dr = new DefaultDamagerRepairer(scanner);
        reconciler.setDamager(dr, "org.torlenix.syntax.contentType.java.multiLineComment");
        reconciler.setRepairer(dr, "org.torlenix.syntax.contentType.java.multiLineComment");

        scanner = new JavaSingleLineCommentScanner(fPreferenceStore);
        dr = new DefaultDamagerRepairer(scanner);
        reconciler.setDamager(dr, "org.torlenix.syntax.contentType.java.singleLineComment");
        reconciler.setRepairer(dr, "org.torlenix.syntax.contentType.java.singleLineComment");

        return reconciler;

    }

    /**
     * Returns the same partitioning name the reconciler uses, so other viewer features resolve
     * content types from the same partitioner.
     */
    public String getConfiguredDocumentPartitioning(
            ISourceViewer sourceViewer) {
        return "org.torlenix.syntax.template.partitioning";
    }

    public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
        // Holds the same six types the document provider gives its partitioner, in a different
        // order.
        return new String[] {
                IDocument.DEFAULT_CONTENT_TYPE,
                "org.torlenix.syntax.contentType.template.body",
                "org.torlenix.syntax.contentType.java.doc",
                "org.torlenix.syntax.contentType.java.code",
                "org.torlenix.syntax.contentType.java.multiLineComment",
                "org.torlenix.syntax.contentType.java.singleLineComment"
        };
    }

    @Override
    public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType) {
        // Doc and block comment partitions each get a single strategy, created anew on every call.
        // A null contentType would throw here, since equals is called on it.
        if (contentType.equals("org.torlenix.syntax.contentType.java.doc")) {
            return new IAutoEditStrategy[] { new JavaDocAutoEditStrategy(fPreferenceStore) };
        } else if (contentType.equals("org.torlenix.syntax.contentType.java.multiLineComment")) {
            return new IAutoEditStrategy[] { new JavaCommentAutoEditStrategy(fPreferenceStore) };
        }
        // Template body, code, single-line comment and default partitions fall back to the
        // superclass strategies.
        return super.getAutoEditStrategies(sourceViewer, contentType);
    }

}
