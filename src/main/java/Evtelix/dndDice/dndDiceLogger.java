/*
 * Writes messages at INFO level to the logger named "Minecraft", each prefixed with the plugin's
 * name and version.
 */
package Evtelix.dndDice;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;

public class dndDiceLogger {
    private dndDice plugin;
    private Logger log;

    public dndDiceLogger(dndDice plugin) {
        this.plugin = plugin;
        this.log = Logger.getLogger("Minecraft");
    }

    private String getFormattedMessage(String message) {
        // The description is read on each call, so the name and version come from plugin.yml.
        PluginDescriptionFile pdf = this.plugin.getDescription();
        // Gives "[name vversion]: message", with the letter v before the version.
        return "[" + pdf.getName() + " v" + pdf.getVersion() + "]: " + message;
    }

    public void info(String message) {
        this.log.info(getFormattedMessage(message));
    }

}
