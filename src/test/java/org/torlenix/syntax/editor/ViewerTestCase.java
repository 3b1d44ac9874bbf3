/*
 * Builds a source viewer for each test in a fresh shell, configured and partitioned as an editor
 * would join them, over a store whose coloring keys each hold a distinct color. Subclasses call
 * open after createStore has filled the store, then check the rendered text with assertStyle.
 * dispose closes the shell after each test.
 */
package org.torlenix.syntax.editor;

import static org.junit.Assert.assertEquals;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.torlenix.syntax.scanner.partition.TorleNixPartitioner;

/**
 * A source viewer joined to a viewer configuration and a partitioned document as an editor joins
 * them, with a store holding every coloring key under a color of its own.
 */
public abstract class ViewerTestCase {
    /**
     * Each constant matches the "R,G,B" string that createStore puts under one key, and the
     * constants differ only in red, so a style read from the wrong key shows as the wrong color.
     */
    protected static final RGB PARSER = new RGB(1, 0, 0), KEYWORD = new RGB(2, 0, 0),
            RETURN = new RGB(3, 0, 0), DOC = new RGB(4, 0, 0), DOC_KEYWORD = new RGB(5, 0, 0),
            MULTI = new RGB(6, 0, 0), SINGLE = new RGB(7, 0, 0), TASK = new RGB(8, 0, 0);

    protected PreferenceStore store = new PreferenceStore();
    protected Shell shell;
    protected SourceViewer viewer;
    protected Document document;

    /**
     * Bold keys left unset here, such as the return keyword's, read as false from the store.
     */
    @Before
    public void createStore() {
        store.setValue("parserColor", "1,0,0");
        store.setValue("parserBold", true);
        store.setValue("java_keyword", "2,0,0");
        store.setValue("java_keyword_bold", true);
        store.setValue("java_keyword_return", "3,0,0");
        store.setValue("java_doc_default", "4,0,0");
        store.setValue("java_doc_keyword", "5,0,0");
        store.setValue("java_doc_keyword_bold", true);
        store.setValue("java_multi_line_comment", "6,0,0");
        store.setValue("java_single_line_comment", "7,0,0");
        store.setValue("java_comment_task_tag", "8,0,0");
        store.setValue("java_comment_task_tag_bold", true);
    }

    /**
     * The partitioner is connected and registered under the configuration's partitioning before
     * setDocument, so the viewer receives a document that is already partitioned.
     */
    protected void open(SourceViewerConfiguration configuration, IPartitionTokenScanner scanner, String text) {
        shell = new Shell(Display.getDefault());
        viewer = new SourceViewer(shell, null, SWT.NONE);
        viewer.configure(configuration);
        document = new Document(text);
        TorleNixPartitioner partitioner =
                new TorleNixPartitioner(scanner, configuration.getConfiguredContentTypes(viewer));
        partitioner.connect(document);
        document.setDocumentPartitioner(configuration.getConfiguredDocumentPartitioning(viewer), partitioner);
        viewer.setDocument(document);
    }

    @After
    public void dispose() {
        shell.dispose();
    }

    /** Asserts the style shown at the first occurrence of text. A null color means plain text. */
    protected void assertStyle(String text, RGB color, boolean bold) {
        StyleRange style = viewer.getTextWidget().getStyleRangeAtOffset(document.get().indexOf(text));
        // The text checked is the failure message. A missing style range or foreground counts as
        // null, the plain text that an attribute-less token leaves.
        assertEquals(text, color, style == null || style.foreground == null ? null : style.foreground.getRGB());
        // With no style range at that offset, the text counts as not bold.
        assertEquals(text + " bold", bold, style != null && (style.fontStyle & SWT.BOLD) != 0);
    }
}
