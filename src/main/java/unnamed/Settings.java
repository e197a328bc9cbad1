/*
 * Keeps named settings in a static in-memory cache of StringPair values, which reload fills from
 * GenericPreferenceStore and setValue writes back to it. getDateFormat and the boolean getters
 * read only the cache and fall back to a default when a name is absent.
 */
package unnamed;

import java.util.HashMap;

public class Settings
{
	private static HashMap cache = new HashMap();

	
	
	public static synchronized void reload() throws ReportException2 {
		// Replaces the whole cache with what the store returns.
		cache = GenericPreferenceStore.loadAll();
	}
	
	public static synchronized void setBoolean(String param,boolean value) throws ReportException2 {
		setValue(param,Boolean.toString(value));
	}
	
	public static synchronized boolean contains(String value)
	{		
		return (getSetting(value) != null);
	}
	
	public static synchronized void setValue(String param,String value) throws ReportException2
	{
		StringPair stored;		
				
		stored = new StringPair(param,value);
		if(!cache.containsKey(param)) {
			cache.put(param,stored);
			GenericPreferenceStore.save(stored);
			return;
		}
		
		stored = (StringPair)cache.get(param);
		// An unchanged value is not written again; a new name is cached and saved at once.
		if(value.equals(stored.getSecond())) {
			return;	
		}
		stored.setSecond(value);
		GenericPreferenceStore.save(stored);		
	}
	
	public static synchronized StringPair getSetting(String param) {
		return (StringPair)cache.get(param);	
	}

	/**
	 * Returns the current date format in use
	 */
	public static String getDateFormat()
	{
		StringPair setting;

		setting = getSetting("DateFormat");
		return(setting == null)?"MM/dd/yyyy":setting.getSecond(); 
	}

	public static boolean getBooleanOrTrue(String param) {
		return getBooleanOrDefault(param,true);
	}
	
	public static boolean getBooleanOrDefault(String param,boolean defaultVal) {
		StringPair val = getSetting(param);
		if(val == null) {
			return defaultVal;	
		}
		// A stored value other than "true", ignoring case, reads as false.
		return Boolean.parseBoolean(val.getSecond());
	}
}
