/*
 * Orders Category objects: nulls come first, then a dirty first argument ranks before the other,
 * then categories compare by type string and finally by name.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Comparator;

public class CategoryComparator implements Comparator
{
    public int compareCategories(Category paramValue1, Category paramValue2)
    {
        if ( paramValue1 == null && paramValue2 == null)
            return 0;
        if ( paramValue1 == null)
            return -1;
        if ( paramValue2 == null)
            return 1;

        // Dirtiness is checked on the first argument before the second, so a dirty category is
        // placed ahead of a clean one regardless of type or name.
        if ( paramValue1.isDirty() )
            return -1;

        if ( paramValue2.isDirty() )
            return 1;

        if (paramValue1.getTypeString().compareTo(paramValue2.getTypeString()) != 0)
			return paramValue1.getTypeString().compareTo(paramValue2.getTypeString());
        else
            return paramValue1.getName().compareTo(paramValue2.getName());
    }

    public int compare(Object paramObject1, Object paramObject2)
    {
        return compareCategories((Category)paramObject1, (Category)paramObject2);
    }
}
