/*
 * Static state shared by all classes: the logger, the loaded config (null until assigned), and the
 * config file path, relative to the working directory.
 */
package me.cyvanor.No_Grief.util;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public class VAR
{
	public static Logger log = Logger.getLogger("Minecraft");
	public static FileConfiguration config;
	public static String mainDirectory = "plugins/No_Grief/";
	public static File configFile = new File(mainDirectory + "config.yml");
}
