/*
 * Supplies text-file documents for the template editor and attaches a TorleNixPartitioner driven
 * by TemplatePartitionScanner under the template partitioning name. Its legal types are the four
 * Java types plus a template body type and the default type. The partitioner is built, connected
 * and registered only when the document has none yet. TemplateSourceViewerConfiguration looks
 * partitions up by the same name.
 */
package org.torlenix.syntax.editor.template;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.ui.editors.text.TextFileDocumentProvider;
import org.torlenix.syntax.scanner.partition.TorleNixPartitioner;

public class TemplateDocumentProvider extends TextFileDocumentProvider {
    @Override
    public IDocument getDocument(Object element) {
        IDocument document= super.getDocument(element);
        // Documents without IDocumentExtension3 are returned as loaded, with no template
        // partitioning.
        if (document instanceof IDocumentExtension3) {
            IDocumentExtension3 extension = (IDocumentExtension3) document;
            IDocumentPartitioner partitioner=
                    extension
                            .getDocumentPartitioner("org.torlenix.syntax.template.partitioning");
            // The null check makes later calls for an already partitioned document skip creation,
            // so the document never gets a second partitioner.
            if (partitioner == null) {
                partitioner =
                        new TorleNixPartitioner(
                                new TemplatePartitionScanner(),
                                new String[] {
                                        IDocument.DEFAULT_CONTENT_TYPE,
                                        "org.torlenix.syntax.contentType.template.body",
                                        "org.torlenix.syntax.contentType.java.code",
                                        "org.torlenix.syntax.contentType.java.doc",
                                        "org.torlenix.syntax.contentType.java.multiLineComment",
                                        "org.torlenix.syntax.contentType.java.singleLineComment" });
                // The partitioner is connected before registration, so it is attached to the text
                // by the time the reconciler or other features use it.
                partitioner.connect(document);
                extension.setDocumentPartitioner("org.torlenix.syntax.template.partitioning", partitioner);
            }
        }
        return document;
    }
}
