/*
 * Unchecked exception whose only state is the message passed up to RuntimeException.
 */
package com.velderel.jiaan.cockroch;

/**
 * @describe闪退异常
 */
final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String message) {
        super(message);
    }
}
