/*
 * Component contract that exposes an index and accepts an OutputTarget and a SinkListener.
 */
package app.ads3;

public interface VideoSink extends Component {
    int getIndex();

    void setOutput(OutputTarget target);

    void setListener(SinkListener listener);
}
