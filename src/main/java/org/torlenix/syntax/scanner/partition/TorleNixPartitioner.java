package org.torlenix.syntax.scanner.partition;

import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;

/**
 * Partitions a document with the given partition scanner into the given legal content types.
 */
public class TorleNixPartitioner extends FastPartitioner {

    public TorleNixPartitioner(IPartitionTokenScanner scanner, String[] legalContentTypes) {
        super(scanner, legalContentTypes);
    }
}
