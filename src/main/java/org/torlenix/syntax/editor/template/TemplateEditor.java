/*
 * Text editor for template files, wired the same way as the parser editor. The constructor builds
 * a chained preference store, passes it to TemplateSourceViewerConfiguration and installs
 * TemplateDocumentProvider. Changes to the Java comment, doc and keyword coloring keys trigger a
 * redraw of the text presentation before the superclass sees the event. The parser's own color and
 * bold keys are not watched here.
 */
package org.torlenix.syntax.editor.template;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.ChainedPreferenceStore;
import org.torlenix.syntax.Activator;

public class TemplateEditor extends AbstractDecoratedTextEditor {

    /**
     * The editor ID.
     */
    public static final String EDITOR_ID = "org.torlenix.syntax.editor.template";

    /**
     * The editor context for co-operating plugins
     */
    public static final String EDITOR_CONTEXT = "org.torlenix.syntax.editor.template.context";

    public TemplateEditor() {
        super();
        // The field is declared further down, but it has no initializer, so the value assigned
        // here is kept after construction.
        fPreferenceStore = createCombinedPreferenceStore();
        setPreferenceStore(fPreferenceStore);
        setSourceViewerConfiguration(new TemplateSourceViewerConfiguration(fPreferenceStore));
        setDocumentProvider(new TemplateDocumentProvider());
    }

    /**
     * Shared by the editor and its viewer configuration, and set once in the constructor.
     */
    protected IPreferenceStore fPreferenceStore;
    /**
     * The first store holding a key wins, so plugin settings override editor and workbench values.
     */
    protected IPreferenceStore createCombinedPreferenceStore() {
        List<IPreferenceStore> stores = new ArrayList<IPreferenceStore>(3);
        stores.add(Activator.getDefault().getPreferenceStore());
        stores.add(JavaPlugin.getDefault().getPreferenceStore());
        stores.add(EditorsUI.getPreferenceStore());
        stores.add(PlatformUI.getPreferenceStore());
        return new ChainedPreferenceStore(stores.toArray(new IPreferenceStore[stores.size()]));
    }

    @Override
    protected void handlePreferenceStoreChanged(PropertyChangeEvent event) {
        try {
            // Any one matching key sets the flag. Unrelated keys reach only the superclass
            // handler.
            boolean change = false;
            String property = event.getProperty();
            if ("java_multi_line_comment".equals(property)) {
                change = true;
            }
            if ("java_single_line_comment".equals(property) ||
                    "java_comment_task_tag".equals(property) ||
                    "java_comment_task_tag_bold".equals(property)) {
                change = true;
            }
            if ("java_doc_default".equals(property) ||
                    "java_doc_keyword".equals(property) ||
                    "java_doc_keyword_bold".equals(property)) {
                change = true;
            }
            if ("java_keyword".equals(property) ||
                    "java_keyword_bold".equals(property) ||
                    "java_keyword_return".equals(property) ||
                    "java_keyword_return_bold".equals(property)) {
                change = true;
            }
            if (change) {
                // Forces the viewer to recolor its text, so changed colors and bold flags appear
                // right away.
                getSourceViewer().invalidateTextPresentation();
            }
        } finally {
            // Runs even if invalidation throws, so the superclass still processes every preference
            // event.
            super.handlePreferenceStoreChanged(event);
        }
    }
}
