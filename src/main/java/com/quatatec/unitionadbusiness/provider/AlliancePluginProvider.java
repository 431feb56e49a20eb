/*
 * Registers the alliance plugins by their source name, so AdStrategyProvider can find the plugin
 * for a position and AdBusinessUtils can initialise all of them.
 */
package com.quatatec.unitionadbusiness.provider;

import com.quatatec.unitionadalliance.kuaishou.KuaishouPlugin;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The alliances (ad networks) this app holds, by source name.
 */
public class AlliancePluginProvider {
    private static final AlliancePluginProvider sInstance = new AlliancePluginProvider();
    /**
     * LinkedHashMap keeps the order of registration for getPlugins. A second plugin with the same
     * source replaces the first.
     */
    private final Map<String, AbsAlliancePlugin> plugins = new LinkedHashMap<>();

    public static AlliancePluginProvider getsInstance() {
        return sInstance;
    }

    /**
     * Must run before getPlugin or getPlugins return anything, because the map starts empty.
     */
    public void init() {
        register(new KuaishouPlugin());
    }

    private void register(AbsAlliancePlugin plugin) {
        plugins.put(plugin.getSource(), plugin);
    }

    public AbsAlliancePlugin getPlugin(String source) {
        return plugins.get(source);
    }

    public List<AbsAlliancePlugin> getPlugins() {
        // Returns a copy, so changes made by the caller don't touch the registry.
        return new ArrayList<>(plugins.values());
    }
}
