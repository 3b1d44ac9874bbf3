package org.torlenix.syntax;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The bundle's plugin. Its preference store holds the plug-in's own keys, whose defaults come
 * from preferences.ini at the bundle root.
 */
public class Activator extends AbstractUIPlugin {

    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the running instance.
     */
    public static Activator getDefault() {
        return plugin;
    }
}
