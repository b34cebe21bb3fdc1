/*
 * Holds an equality helper that treats two nulls as equal, and ToStringHelper, which collects
 * name=value strings for an object and joins them as SimpleName{a=1, b=2}.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Bu sınıf obje yardımcı seti için oluşturuldu
 */
public final class ObjectUtils {
    /**
     * Bu metot iki objeyi karşılaştırmak içindir
     */
    public static boolean equal( Object a,  Object b) {
        // The same reference, including both null, gives true; a null first argument with a
        // non-null second gives false; otherwise a.equals(b) decides, so equal(null, "x") is
        // false.
        return a != b ? a != null ? a.equals(b) : false : true;
    }

    public static final class ToStringHelper {
        public final Object instance;
        /**
         * Entries are kept in the order add is called and printed in that order.
         */
        public final ArrayList values;

         
        public ToStringHelper( Object instance) {
            
            // A null instance is rejected here, so toString can always call getClass on it.
            ObjectChecks.checkNotNull(instance);
            this.instance = instance;
            this.values = new ArrayList();
        }

         
        @NonNull
        public final void add(@Nullable Object value,  String name) {
            ArrayList entries = this.values;
             
            // String.valueOf turns a null value into "null", so null values are printed rather
            // than skipped.
            String s = String.valueOf(value);
            // The capacity fits name, the equals sign and the value text exactly.
            StringBuilder strb = new StringBuilder(name.length() + 1 + s.length());
           
            strb.append(name);
            
            strb.append("=");
            
            strb.append(s);
             
            String entry = strb.toString();
             
            entries.add(entry);
        }

        @Override
         
        @NonNull
        public final String toString() {
            
            StringBuilder strb = new StringBuilder(100);
            strb.append(this.instance.getClass().getSimpleName());
            strb.append('{');
            ArrayList list = this.values;
            int count = list.size();

            for (int i = 0; i < count; ++i) {
                strb.append((String) list.get(i));
                // The separator goes only between entries, so two entries give {a=1, b=2} and none
                // give {}.
                if (i < count - 1) {
                     
                    strb.append(", ");
                }
            }
            strb.append('}');
            return strb.toString();
        }
    }
}
