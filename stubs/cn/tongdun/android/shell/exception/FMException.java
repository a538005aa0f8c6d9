/*
 * Stand-in for Tongdun's FMAgent SDK (see FMAgent): its checked exception.
 */
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {
    public FMException(String message) {
        super(message);
    }
}
