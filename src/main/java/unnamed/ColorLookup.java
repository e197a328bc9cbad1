package unnamed;

import java.awt.Color;

/**
 * Finds the color for the minimum, maximum, 0 and NSF color based on
 * the description of the category.
 */
public class ColorLookup
{
    /**
     * Finds the NSF color or throws an AppException.
     * @return the color
     */
    public static Color nsfColor(AccountCategory[] cats)
    {
        AccountCategory cat = null;
        for (int i = 0; i < cats.length; i++)
        {
            cat = cats[i];
            // Returns the first match in array order; no match throws.
            if ("NSF".equals(cat.getDescription()))
                return cat.getColor();
        }
        
        throw new AppException2("2405040603pm");
        
    }
    
    /**
     * Finds the 0 color or throws an AppException.
     * @return the color
     */
    public static Color zeroColor(AccountCategory[] cats)
    {
        AccountCategory cat = null;
        for (int i = 0; i < cats.length; i++)
        {
            cat = cats[i];
            if ("0".equals(cat.getDescription()))
                return cat.getColor();
        }
        
        throw new AppException2("2405040603pm");
        
    }
    
    /**
     * Finds the lowest nsf color in the given categories.
     * @param cats all categories
     * @param nsfCount the NSF count
     * @return the lowest NSF color
     */
    public static Color colorForMinimum(AccountCategory[] cats,int nsfCount)
    {
        // Starts from the first category's colour, so if the first parsed threshold is already
        // below nsfCount, that colour is returned.
        Color c2 = cats[0].getColor();
        AccountCategory cat = null;
        
        for (int i = 0; i < cats.length; i++)
        {
            cat = cats[i];
            if ("0".equals(cat)) //zero threshhold
                break;
            
            // The description must parse as an integer; a non-numeric one such as "NSF" makes
            // parseInt throw.
            if (Integer.parseInt(cat.getDescription()) < nsfCount)
                return c2;        
            c2 = cat.getColor();
        }
        
        throw new AppException2("2405040845pm");
    }
    
    /**
     * Finds the highest nsf color in the given categories.
     * @param cats all categories
     * @param nsfCount the NSF count
     * @return the highest NSF color
     */
    public static Color colorForMaximum(AccountCategory[] cats,int nsfCount)
    {
        Color c2 = cats[0].getColor();
        AccountCategory cat = null;
        
        // Walks down from the second-to-last element and stops before index 0, so the first and
        // last categories are never tested.
        for (int i = cats.length-2;i>0; i--)
        {
            cat = cats[i];
            if ("0".equals(cat)) //zero threshhold
                break;
            
            if (Integer.parseInt(cat.getDescription()) > nsfCount)
                return c2;        
            c2 = cat.getColor();
        }
        
        throw new AppException2("2405040848pm");
    }

}
