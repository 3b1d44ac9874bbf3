/*
 * Tells the source viewer how to color and auto-edit a parser document whose partitions come from
 * the parser partitioning. getPresentationReconciler pairs each of five content types with its own
 * scanner, each wrapped in a DefaultDamagerRepairer. ParserScanner handles text outside any
 * special region. Every scanner and auto-edit strategy is built with the preference store passed
 * to the constructor, which ParserEditor also uses for its own settings.
 */
package org.torlenix.syntax.editor.parser;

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

public class ParserSourceViewerConfiguration extends SourceViewerConfiguration {
    /**
     * Store received from the editor and passed to every scanner and strategy created here.
     */
    protected IPreferenceStore fPreferenceStore;
	public ParserSourceViewerConfiguration(IPreferenceStore pStore) {
        fPreferenceStore = pStore;
	}

  /**
   * Returns the reconciler for the specified <code>sourceViewer</code>.
   */
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler= new PresentationReconciler();
		// This name must match the one ParserDocumentProvider registers its partitioner under, so
		// the reconciler reads the same partitions.
		reconciler.setDocumentPartitioning(
				"org.torlenix.syntax.parser.partitioning" );

    ITokenScanner scanner = new ParserScanner(fPreferenceStore);
    // The same instance serves as both damager and repairer, so a damaged region is rescanned by
    // the scanner that colors that content type.
    DefaultDamagerRepairer dr = new DefaultDamagerRepairer(scanner);
    reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
    reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);


    // The scanner and dr locals are reused, but each content type is registered with its own new
    // instances.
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
	 * Returns the same partitioning name used in getPresentationReconciler, so other viewer
	 * features resolve content types from the same partitioner.
	 */
	public String getConfiguredDocumentPartitioning(
			ISourceViewer sourceViewer) {
		return "org.torlenix.syntax.parser.partitioning";
	}

	/**
	 * Holds the same five types the document provider gives its partitioner, in a different order.
	 */
	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		return new String[] {
				IDocument.DEFAULT_CONTENT_TYPE,

				"org.torlenix.syntax.contentType.java.doc",
				"org.torlenix.syntax.contentType.java.code",
				"org.torlenix.syntax.contentType.java.multiLineComment",
				"org.torlenix.syntax.contentType.java.singleLineComment"
		};
	}

    @Override
    public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType) {
        // Doc and block comment partitions each get a single dedicated strategy, created anew on
        // every call. contentType must be non-null, since equals is called on it.
        if (contentType.equals("org.torlenix.syntax.contentType.java.doc")) {
            return new IAutoEditStrategy[] { new JavaDocAutoEditStrategy(fPreferenceStore) };
        } else if (contentType.equals("org.torlenix.syntax.contentType.java.multiLineComment")) {
            return new IAutoEditStrategy[] { new JavaCommentAutoEditStrategy(fPreferenceStore) };
        }
        // Code, single-line comment and default partitions use the superclass strategies.
        return super.getAutoEditStrategies(sourceViewer, contentType);
    }

}
