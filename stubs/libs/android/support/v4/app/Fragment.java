// Stand-in for the legacy support library's Fragment (not served): Ion 2.2.1's Ion.with(...) has an
// overload taking it, and javac needs the type to choose between the overloads. Nothing creates it.
package android.support.v4.app;

public class Fragment {
}
