package io.realm;

/**
 * Accessors for the four columns: id, name, total_materials and new_materials.
 */
public interface e0 {
    public int a();
    public void e(int value);
    public String d();
    public void c(String value);
    public String b4();
    public void K2(String value);
    public String g2();
    public void H1(String value);
}
