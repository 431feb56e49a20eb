/*
 * Starts the SDK of each alliance plugin that AlliancePluginProvider has registered, using the
 * Application context, and traces each one.
 */
package com.quatatec.unitionadbusiness.utils;

import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbusiness.provider.AlliancePluginProvider;

public class AdBusinessUtils {
    /**
     * Initialises the SDK of each registered alliance.
     */
    public static void preInit() {
        // Finds nothing unless AlliancePluginProvider.init has already run; plugins start in the
        // order they were registered.
        for (AbsAlliancePlugin plugin : AlliancePluginProvider.getsInstance().getPlugins()) {
            plugin.init(ContextUtils.getContext());
            TraceAdLogger.debug("联盟初始化:" + plugin.getSource());
        }
    }
}
