package principal.pantallas.apariencias;

/**
 * Font of the client's appearance. The style takes SWT's constants (SWT.NORMAL, SWT.BOLD, ...).
 */
public class Apariencia {

	private String fuenteFamilia;

	private int fuenteTamanho;

	private int fuenteEstilo;

	public Apariencia(String fuenteFamilia, int fuenteTamanho, int fuenteEstilo) {
		this.fuenteFamilia = fuenteFamilia;
		this.fuenteTamanho = fuenteTamanho;
		this.fuenteEstilo = fuenteEstilo;
	}

	public String getFuenteFamilia() {
		return this.fuenteFamilia;
	}

	public int getFuenteTamanho() {
		return this.fuenteTamanho;
	}

	public int getFuenteEstilo() {
		return this.fuenteEstilo;
	}
}
