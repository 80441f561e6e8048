/*
 * Forwards theme settings to a host by calling its applyTheme method.
 */
package ui.theme;

public abstract class ThemeInjector {
    public static void inject(ThemeHost context, ThemeSettings param) {
        context.applyTheme(param);
    }
}
