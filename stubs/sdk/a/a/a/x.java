// Stand-in for the Branch deep-link SDK's error type, under the name the app's code uses. The
// stand-in never reports one.
package a.a.a;

public class x {
}
