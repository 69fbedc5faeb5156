/*
 * Turns a database cursor into a list of backends, reading each remaining row's name, type code
 * and Base64 data into a fresh builder and collecting what it builds.
 */
package app.data;

public final class BackendMapper implements app.data.Mapper {

    public static final app.data.BackendMapper INSTANCE;

    @Override
    public final java.lang.Object apply(java.lang.Object p1) {
        android.database.Cursor cursor = (android.database.Cursor) p1;
        // Reading the field makes sure Schemas is initialised.
        format.Schema schema = Schemas.EMPTY;
        java.util.ArrayList backends = new java.util.ArrayList();
        // Rows are read from the cursor's current position onward and the cursor is left open;
        // with no rows the list comes back empty.
        while (cursor.moveToNext()) {
            backend.BackendBuilder builder = builders.BackendBuilders.create();
            String s = cursor.getString(1);
            // A null name aborts the whole mapping, whereas a null data column just leaves data
            // null.
            if (s == null) {
                throw new NullPointerException("Null backendName");
            }
            builder.name = s;
            builder.type = types.BackendTypes.fromCode(cursor.getInt(2));
            s = cursor.getString(3);
            byte[] data;
            if (s == null) {
                data = null;
            } else {
                data = android.util.Base64.decode(s, android.util.Base64.DEFAULT);
            }
            builder.data = data;
            backends.add(builder.build());
        }
        return backends;
    }

    static {
        INSTANCE = new BackendMapper();
    }
}
