/*
 * Orders row vectors for building lists; compare only casts both arguments to Vector and delegates
 * to compareBuildings.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Comparator;
import java.util.Vector;

/**
 * Comparator for row vectors: by building name first, then by the text of the second element.
 */
public class BuildingVectorComparator implements Comparator
{
    public int compareBuildings(Vector paramValue1, Vector paramValue2)
    {
        String esc1 = "";
        String esc2 = "";
        Building b1 = (Building)paramValue1.elementAt(0);
        // A null building, or one with id -1, counts as an empty name. Because "" sorts before any
        // non-empty string, those rows come first.
        if (b1 != null && b1.getId() != -1)
            esc1 = b1.getName();
        Building b2 = (Building)paramValue2.elementAt(0);
        if (b2 != null && b2.getId() != -1)
            esc2 = b2.getName();

        if (esc1.compareTo(esc2) != 0)
            return esc1.compareTo(esc2);
        else
            return paramValue1.elementAt(1).toString().compareTo(paramValue2.elementAt(1).toString());
    }

    public int compare(Object paramObject1, Object paramObject2)
    {
        return compareBuildings((Vector)paramObject1, (Vector)paramObject2);
    }
}
