// Stand-in for the Branch deep-link SDK's error type. The stand-in never reports one.
package io.branch.referral;

public class BranchError {
}
