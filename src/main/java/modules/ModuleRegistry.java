package modules;

import handlers.DefaultModuleHandler;

/** Holds the handler of the app's modules; the app sets the default one at start. */
public final class ModuleRegistry {

    private static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public DefaultModuleHandler handler;

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }
}
