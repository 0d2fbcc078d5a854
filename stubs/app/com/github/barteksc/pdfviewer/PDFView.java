// Stand-in for the PDF renderer's view: it really opens a document from its source and keeps it,
// but draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {
    /**
     * The document last opened, or null when it could not be read as a PDF.
     */
    public byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Names the asset that load() opens.
     */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void open(InputStream source) throws IOException {
        document = null;
        try (InputStream in = source) {
            byte[] bytes = in.readAllBytes();
            if (new String(bytes, 0, Math.min(bytes.length, 5), StandardCharsets.US_ASCII).equals("%PDF-")) {
                document = bytes;
            }
        }
    }

    public class Configurator {
        private final String assetName;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public void load() {
            try {
                open(getContext().getAssets().open(assetName));
            } catch (IOException e) {
                document = null;
            }
        }
    }
}
