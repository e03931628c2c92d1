package handlers;

/** The module handler the app sets when none is set (see modules.ModuleRegistry). */
public class DefaultModuleHandler {
}
