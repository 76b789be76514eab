// Stand-in for RongCloud IMKit's RongExtensionManager (io.rong.imkit.conversation.extension): the registered extension modules and config.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private IExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void setExtensionConfig(IExtensionConfig config) {
        this.extensionConfig = config;
    }
}
