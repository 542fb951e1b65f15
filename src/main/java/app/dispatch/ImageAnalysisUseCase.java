package app.dispatch;

public class ImageAnalysisUseCase {
}
