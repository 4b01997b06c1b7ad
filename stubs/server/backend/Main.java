/* Backend stand-in (test scope): starts the stand-in alone and prints its addresses (the start command may use it). */
package backend;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Backend.start();
        System.out.println("PORT " + port);
        System.out.println("jiaan.rootUrl=" + System.getProperty("jiaan.rootUrl"));
        System.out.println("jiaan.publicUrl=" + System.getProperty("jiaan.publicUrl"));
        System.out.println("jiaan.mqttUrl=" + System.getProperty("jiaan.mqttUrl"));
        Thread.currentThread().join();
    }
}
