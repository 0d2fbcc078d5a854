// Stand-in for the PDF renderer's loader: load() opens the source's file into the view.
package viewer;

import com.github.barteksc.pdfviewer.PDFView;

import common.LoadingIndicator;

import fitting.PageFitPolicy;

import scroll.PageScrollHandle;

import java.io.FileInputStream;
import java.io.IOException;

public class PdfLoadConfig {
    public boolean annotationRendering, antialiasing, nightMode;
    public PageScrollHandle scrollHandle;
    public PageFitPolicy fitPolicy;
    private final PDFView pdfView;
    private final LoadingIndicator source;

    public PdfLoadConfig(PDFView pdfView, LoadingIndicator source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    /**
     * The fields above are never applied here, whereas a real PDF renderer's loader applies such
     * settings when loading.
     */
    public void load() throws IOException {
        pdfView.open(new FileInputStream(source.file));
    }
}
