/*
 * Declares bodiless methods only, which every implementer must supply. Thirteen return a String
 * and thirteen take one, while N4 returns an int and ga takes one, and w7 returns a boolean and H8
 * takes one.
 */
package io.realm;

public interface o0 {
    public void A8(String value);

    public void F9(String value);

    public String Ga();

    public void H8(boolean value);

    public String H9();

    public void K3(String value);

    public int N4();

    public void O8(String value);

    public String P6();

    public String U9();

    public String Ua();

    public void V4(String value);

    public void V9(String value);

    public String Vb();

    public void Wb(String value);

    public String X4();

    public String Y5();

    public void ab(String value);

    public String d7();

    public void e3(String value);

    public void e9(String value);

    public void ga(int value);

    public String h5();

    public String ia();

    public void k2(String value);

    public void oa(String value);

    public void r2(String value);

    public String u3();

    public boolean w7();

    public String x4();
}
