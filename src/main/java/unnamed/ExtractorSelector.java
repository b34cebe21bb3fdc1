package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

/**
 * Selects the first {@link Extractor} from a {@link ExtractorFactory} that sniffs the input
 * successfully.
 */
public final class ExtractorSelector implements Sniffer {

    public final ExtractorFactory extractorFactory;

    public @Nullable ExtractorInputReader input;
    public @Nullable Extractor extractor;

    public ExtractorSelector(ExtractorFactory extractorFactory) {
        this.extractorFactory = extractorFactory;
    }

    @Override
    public final long getDuration() {
        // Reports the reader's current position, or -1 before initExtractor has set an input. The
        // field is read once, so the check and the return see the same object.
        ExtractorInputReader input = this.input;
        return input != null ? input.position : -1L;
    }

    /**
     * Picks an extractor for the input, unless one was already picked, and initializes it.
     *
     * @param input          The input from which data should be read.
     * @param uri            The {@link Uri} of the data.
     * @param responseHeaders The response headers.
     * @param position The initial position in the stream.
     * @param length   The length of the stream.
     * @param output   The output the selected extractor is initialized with.
     */
    public final void initExtractor(
            ExtractorInput input,
            Uri uri,
            Map responseHeaders,
            long position,
            long length,
            ExtractorOutput output)
            throws IOException {
        // A new reader is made on every call, so the position restarts at the given offset even
        // when the extractor is reused.
        ExtractorInputReader reader = new ExtractorInputReader(input, position, length);
        this.input = reader;
        // Once chosen, an extractor is kept; later calls only replace the input and do not call
        // init again.
        if (extractor != null) {
            return;
        }
        Extractor[] extractors = extractorFactory.resolve(uri, responseHeaders);
        // A single candidate is taken without sniffing and never reads the input here.
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            for (Extractor candidate : extractors) {
                boolean sniffed;
                try {
                    sniffed = candidate.sniff(reader);
                } catch (EOFException e) {
                    sniffed = false;
                } catch (Throwable e) {
                    // Before rethrowing, check that no input was consumed and rewind the peek, so
                    // the reader stays usable.
                    Assertions.checkState(this.extractor != null || reader.position == position);
                    reader.peekPosition = 0;
                    throw e;
                }
                if (sniffed) {
                    this.extractor = candidate;
                    // Rewind the peek so the chosen extractor starts reading from the first byte.
                    reader.peekPosition = 0;
                    break;
                }
                // A failed sniff must not have consumed any input.
                Assertions.checkState(this.extractor != null || reader.position == position);
                // Rewind so the next candidate sniffs from the same start.
                reader.peekPosition = 0;
            }
            // With an empty candidate array the loop never runs, so this is reached with an empty
            // name list in the message.
            if (extractor == null) {
                // For two candidates named A and B the message reads "(A, B)".
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String message = StringUtils.concat("None of the available extractors (", names.toString(),
                        ") could read the stream.");
                throw new UnrecognizedInputException(message);
            }
        }
        extractor.init(output);
    }

}
