// Stand-in for the legacy support library's FragmentActivity (not served): Ion 2.2.1's Ion class names it
// as the type its with(Fragment) overload hands on as a Context, so the JVM's verifier loads it with Ion.
// Nothing creates it.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
