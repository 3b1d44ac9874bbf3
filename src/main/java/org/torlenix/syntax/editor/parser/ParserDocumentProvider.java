/*
 * Supplies text-file documents for the parser editor and makes sure each carries a partitioner
 * registered under the parser partitioning name. The superclass loads the document first. A
 * TorleNixPartitioner driven by ParserPartitionScanner is then created, connected and registered,
 * but only if none is registered yet. ParserSourceViewerConfiguration reads partitions through the
 * same name.
 */
package org.torlenix.syntax.editor.parser;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.ui.editors.text.TextFileDocumentProvider;
import org.torlenix.syntax.scanner.partition.TorleNixPartitioner;

public class ParserDocumentProvider extends TextFileDocumentProvider {
    @Override
    public IDocument getDocument(Object element) {
        IDocument document= super.getDocument(element);
        // Documents that lack IDocumentExtension3 are returned without any named partitioning.
        if (document instanceof IDocumentExtension3) {
            IDocumentExtension3 extension = (IDocumentExtension3) document;
            IDocumentPartitioner partitioner=
                    extension
                            .getDocumentPartitioner("org.torlenix.syntax.parser.partitioning");
            // Repeated calls for the same element reuse the registered partitioner instead of
            // connecting a second one.
            if (partitioner == null) {
                partitioner =
                        new TorleNixPartitioner(
                                new ParserPartitionScanner(),
                                new String[] { IDocument.DEFAULT_CONTENT_TYPE,
                                        "org.torlenix.syntax.contentType.java.multiLineComment",
                                        "org.torlenix.syntax.contentType.java.code",
                                        "org.torlenix.syntax.contentType.java.doc",
                                        "org.torlenix.syntax.contentType.java.singleLineComment" });
                // The partitioner is connected to the document before it is registered, so it is
                // attached to the text by the time other code looks it up.
                partitioner.connect(document);
                extension.setDocumentPartitioner("org.torlenix.syntax.parser.partitioning", partitioner);
            }
        }
        return document;
    }

}
