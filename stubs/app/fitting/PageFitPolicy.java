// Stand-in for the PDF renderer's page fitting choices.
package fitting;

public enum PageFitPolicy {
    WIDTH
}
