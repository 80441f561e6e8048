// Stand-in for the PDF SDK's document processing task, under the name that the decompiled
// DocumentPrintDialog of the tree uses (processing.ProcessingTask); the SDK is not served here. Only
// its processing modes are named by the code.
package processing;

public final class ProcessingTask {

    private ProcessingTask() {
    }

    public enum ProcessingMode {
        PRINT,
        DELETE
    }
}
